#!/usr/bin/env python3
"""Lays out what the app module compiles, before Kotlin runs:
1. target/src: links to every source file of src/main/java and stubs/, less those on build/kept-out.txt
   (a path a line, relative to the project's root; # starts a comment).
2. target/lib-res: the strings of the AARs (Material's accessibility texts, Play services' texts that
   Firebase reads its package name from, and the like), which the libraries read at run time, so that
   they get real ids in the app's resource table.
3. Debian's aapt builds the app's R (target/generated-sources/r), its symbol list and the resource APK
   (target/app.ap_, with the assets) that Robolectric loads.
4. An R class for each library package, from each AAR's R.txt: a name the app's table holds gets its id,
   every other name an id of its own, so that no two names share a view tag."""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

root, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(root, 'build', 'libs', 'target', 'aars', 'all')

# 1. sources
kept_out = set()
with open(os.path.join(root, 'build', 'kept-out.txt')) as f:
    for line in f:
        line = line.split('#', 1)[0].strip()
        if line:
            kept_out.add(line)
src = os.path.join(target, 'src')
shutil.rmtree(src, ignore_errors=True)
for base in ('src/main/java', 'stubs'):
    top = os.path.join(root, base)
    for d, _, files in os.walk(top):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(d, name), root)
            if rel in kept_out:
                continue
            out = os.path.join(src, base.replace('/', '_'), os.path.relpath(os.path.join(d, name), top))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(os.path.join(root, rel), out)

# 2. library strings
res = os.path.join(root, 'src', 'main', 'res')
app_strings = set()
for d, _, files in os.walk(res):
    for name in files:
        if name.endswith('.xml') and os.path.basename(d).startswith('values'):
            for el in ET.parse(os.path.join(d, name)).getroot():
                if el.tag == 'string':
                    app_strings.add(el.get('name'))
lib_strings = {}
for aar in sorted(os.listdir(aars)):
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        if 'res/values/values.xml' in z.namelist():
            for el in ET.fromstring(z.read('res/values/values.xml')):
                if el.tag == 'string' and el.get('name') not in app_strings:
                    lib_strings[el.get('name')] = el
lib_res = os.path.join(target, 'lib-res', 'values')
os.makedirs(lib_res, exist_ok=True)
out = ET.Element('resources')
for name in sorted(lib_strings):
    out.append(lib_strings[name])
ET.ElementTree(out).write(os.path.join(lib_res, 'lib_strings.xml'), encoding='utf-8', xml_declaration=True)

# 3. aapt
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
       '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
       '-S', res, '-S', os.path.join(target, 'lib-res'), '-I', framework,
       '-F', os.path.join(target, 'app.ap_'), '--output-text-symbols', target]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
subprocess.run(cmd, check=True)

# 4. library R classes
app_ids = {}
with open(os.path.join(target, 'R.txt')) as f:
    for line in f:
        kind, typ, name, value = line.split(' ', 3)
        if kind == 'int' and typ != 'styleable':
            app_ids[(typ, name)] = value.strip()
packages, ids, next_id = {}, {}, {}
for aar in sorted(os.listdir(aars)):
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        if 'R.txt' not in names or 'AndroidManifest.xml' not in names:
            continue
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        entries = packages.setdefault(package, {})
        for line in z.read('R.txt').decode().splitlines():
            parts = line.split(' ', 3)
            if len(parts) < 4:
                continue
            kind, typ, name, value = parts
            if kind == 'int' and typ != 'styleable':
                key = (typ, name)
                if key not in ids:
                    if key in app_ids:
                        ids[key] = app_ids[key]
                    else:
                        if typ not in next_id:
                            next_id[typ] = 0x7e << 24 | (len(next_id) + 1) << 16
                        ids[key] = '0x%08x' % next_id[typ]
                        next_id[typ] += 1
                value = ids[key]
            entries.setdefault(typ, {})[(kind, name)] = value
for package, entries in packages.items():
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(entries):
        lines.append('  public static final class %s {' % typ)
        for (kind, name), value in sorted(entries[typ].items(), key=lambda e: e[0][1]):
            if kind == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    if os.path.exists(path):
        continue  # the app's own
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')
